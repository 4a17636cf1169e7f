/*
 * Picks how to handle a Message from the integer given to the constructor. Kind 0 calls recycle()
 * on the message object when what is 1. Any other kind runs one callback when what is 1. When what
 * is 2, it runs each callback in a list that the o000O0O.OooOOOO_2 check does not reject, then
 * clears the list and calls a static method.
 */
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class o0000Ooo implements Handler.Callback {
   public final int OooO00o;

   public o0000Ooo(int kind) {
      this.OooO00o = kind;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      // Kind 0 returns false for other what values, so the Handler goes on to its own
      // handleMessage. Other kinds return true for every message.
      switch(this.OooO00o) {
         case 0: {
            // Only message 1 (recycle) is handled by this kind
            int what = msg.what;
            boolean handled = true;
            if (what == 1) {
               ((o00000O0_2)msg.obj).recycle();
            } else {
               handled = false;
            }
            return handled;
         }
         default: {
            int what = msg.what;
            if (what == 1) {
               ((o000O0O.OooOo00_2)msg.obj).OooO00o();
            } else if (what == 2) {
               ArrayList pending = (ArrayList)msg.obj;

               for(o000O0O.OooOo00_2 callback : (ArrayList<o000O0O.OooOo00_2>)pending) {
                  if (!o000O0O.OooOOOO_2.OooO00o(callback)) {
                     callback.OooO00o();
                  }
               }

               // The list is cleared only after the loop, because removing items from an ArrayList
               // during a for-each throws ConcurrentModificationException.
               pending.clear();
               o000O0O.OooOOO_2.OooO00o.OooO0O0();
            }

            return true;
         }
      }
   }
}
