/*
 * Runs as a database callback that inserts one folders row for each LocalFolder in a list. Folders
 * that LocalStore.access$200 reports as special get preset display, sync, push and notify classes.
 * Each folder's in-memory preferences are refreshed from the same holder before its row is
 * written, so the object and the row start out matching. Other folders keep the holder's defaults.
 */
package com.dordalor.mail.mailstore;

import android.database.sqlite.SQLiteDatabase;

import com.fsck.k9.mail.Folder;

import java.util.Iterator;
import java.util.List;

public class LocalStore$18 implements LockableDatabase.DbCallback<Void> {
   public final List val$foldersToCreate;
   /**
    * Written unchanged as the visible_limit of every inserted row.
    */
   public final int val$visibleLimit;
   public final LocalStore this$0;

   public LocalStore$18(LocalStore store, List foldersToCreate, int visibleLimit) {
      this.this$0 = store;
      this.val$foldersToCreate = foldersToCreate;
      this.val$visibleLimit = visibleLimit;
   }

   @Override
   public Void doDbWork(SQLiteDatabase db) throws LockableDatabase.WrappedException {
      // The list is raw, so each element is cast to LocalFolder, and any other element type throws
      // ClassCastException.
      Iterator iterator = this.val$foldersToCreate.iterator();

      while(iterator.hasNext()) {
         LocalFolder folder = (LocalFolder)iterator.next();
         String name = folder.getName();
         LocalFolder.PreferencesHolder prefHolder = folder.new PreferencesHolder();
         // Every special folder goes into the top group with first-class display, but only the
         // inbox also gets integrate and first-class push and notify. Names match
         // case-insensitively, so "INBOX" matches "Inbox".
         if(LocalStore.access$200(this.this$0).isSpecialFolder(name)) {
            prefHolder.inTopGroup = true;
            prefHolder.displayClass = Folder.FolderClass.FIRST_CLASS;
            if(name.equalsIgnoreCase(LocalStore.access$200(this.this$0).getInboxFolderName())) {
               prefHolder.integrate = true;
               prefHolder.pushClass = Folder.FolderClass.FIRST_CLASS;
               prefHolder.notifyClass = Folder.FolderClass.FIRST_CLASS;
            } else {
               prefHolder.pushClass = Folder.FolderClass.INHERITED;
            }

            // Only the inbox and drafts sync as first class; a special folder matching neither
            // name gets NO_CLASS.
            if(!name.equalsIgnoreCase(LocalStore.access$200(this.this$0).getInboxFolderName()) && !name.equalsIgnoreCase(LocalStore.access$200(this.this$0).getDraftsFolderName())) {
               prefHolder.syncClass = Folder.FolderClass.NO_CLASS;
            } else {
               prefHolder.syncClass = Folder.FolderClass.FIRST_CLASS;
            }
         }

         folder.refresh(name, prefHolder);
         // The eight values bind to the placeholders in order, booleans are stored as 1 or 0,
         // classes by enum name, and syncClass fills poll_class.
         db.execSQL("INSERT INTO folders (name, visible_limit, top_group, display_class, poll_class, notify_class, push_class, integrate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{name, Integer.valueOf(this.val$visibleLimit), Integer.valueOf(prefHolder.inTopGroup?1:0), prefHolder.displayClass.name(), prefHolder.syncClass.name(), prefHolder.notifyClass.name(), prefHolder.pushClass.name(), Integer.valueOf(prefHolder.integrate?1:0)});
      }

      // The callback is typed Void, so null is its only return.
      return null;
   }
}
