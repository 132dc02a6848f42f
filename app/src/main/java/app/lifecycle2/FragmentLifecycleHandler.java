/*
 * Removes FragmentManager entries from the shared pendingFragments map on the main thread. Code
 * posts a message through handler with what set to ID_REMOVE_FRAGMENT_MANAGER and the manager as
 * obj, and handleMessage removes that key.
 */
package app.lifecycle2;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FragmentLifecycleHandler implements Handler.Callback {
  private static final String TAG = "AndroidLifeCycle";
  private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;

  public final HashMap pendingFragments = new HashMap();

  public final Handler handler = new Handler(Looper.getMainLooper(), this);

  @Override
  public boolean handleMessage(Message message) {
    boolean handled = true;
    Object current = null;
    FragmentManager key = null;
    switch (message.what) {
      case ID_REMOVE_FRAGMENT_MANAGER:
        key = (FragmentManager) message.obj;
        current = pendingFragments.remove(key);
        break;
      default:
        handled = false;
        break;
    }
    // Warns only for a recognised message whose key had no entry, such as a manager removed twice.
    // Other message codes return false, so the Handler's own handling still runs.
    if (handled && current == null && Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Failed to remove expected request manager fragment, manager: ".concat(String.valueOf(key)));
    }
    return handled;
  }
}
