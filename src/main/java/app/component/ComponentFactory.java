/*
 * One class serving several roles, with the type chosen at construction selecting the behavior. As
 * a value transformer it reads a Cursor, either into a list of backend requests (type 5) or into a
 * has-rows Boolean. As a component provider it builds an ApiClient (type 0) or hands the container
 * to TransportRegistrar for any other type. The ApiClient path resolves the EmitTask set from the
 * container and shares one lazily created RegisteredSetHolder across all factories.
 */
package app.component;

import components.ComponentContainer;

import listener.OutputSink;

import backend.BackendBuilder;
import backend.BackendRequest;

import android.database.Cursor;
import android.util.Base64;

import com.google.firebase.datatransport.TransportRegistrar;
import com.pelmelio.ui.shop.ShopFragment;

import java.util.ArrayList;
import java.util.Set;

import transport.ComponentRegistry2;
import transport.ValueTransformer;
import transport.ComponentDescriptor;

import provider.ComponentProvider;

import priority.PriorityMapper;

public final class ComponentFactory implements ValueTransformer, OutputSink, ComponentProvider {
  /**
   * Selects the branch in apply and create; a value outside the listed cases falls to the default
   * branch.
   */
  public final int type;

  public ComponentFactory(int type) {
    this.type = type;
  }

  @Override
  public void onLoadMore() {
    ShopFragment.doNothing();
  }

  @Override
  public Object apply(Object value) {
    int type = this.type;
    Cursor cursor = (Cursor) value;
    switch (type) {
      case 5: {
        // Builds one backend request per row: name, priority and Base64 extras.
        ArrayList result = new ArrayList<>();
        // moveToNext advances from the cursor's current position, so rows already passed are
        // skipped and the cursor is left exhausted.
        while (cursor.moveToNext()) {
          BackendBuilder builder = BackendRequest.builder();
          String backendName = cursor.getString(1);
          // A null name in column 1 aborts the whole read with an exception, and the rows built so
          // far are discarded.
          if (backendName == null) {
            throw new NullPointerException("Null backendName");
          }
          builder.backendName = backendName;
          builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
          String extras = cursor.getString(3);
          // Column 3 holds Base64 text; a null value stays null instead of becoming an empty
          // array.
          builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
          result.add(builder.build());
        }

        return result;
      }
      default: {
        // Any other type answers whether the cursor has at least one row, boxed as a Boolean; for
        // example, a count of 0 gives false.
        return cursor.getCount() > 0;
      }
    }
  }

  @Override
  public Object create(ComponentRegistry2 descriptor) {
    switch (this.type) {
      case 0: {
        ComponentDescriptor emitTaskKey = ComponentDescriptor.of(EmitTask.class);
        Set emTasks = ((ComponentContainer) descriptor).setOf(emitTaskKey);
        // Lazily creates the shared holder (double-checked locking).
        RegisteredSetHolder registry = RegisteredSetHolder.INSTANCE;
        if (registry == null) {
          synchronized (RegisteredSetHolder.class) {
            // Re-reading inside the lock stops two threads that both saw null from each creating a
            // holder. Because INSTANCE is volatile, the published holder is visible to other
            // threads.
            registry = RegisteredSetHolder.INSTANCE;
            if (registry == null) {
              registry = new RegisteredSetHolder(0);
              RegisteredSetHolder.INSTANCE = registry;
            }
          }
        }
        return new ApiClient(emTasks, registry);
      }
      // Types 1 and 2, and every other value except 0, pass the container to TransportRegistrar
      // after casting it.
      case 1: {
        return TransportRegistrar.OooO0OO((ComponentContainer) descriptor);
      }
      case 2: {
        return TransportRegistrar.OooO0O0((ComponentContainer) descriptor);
      }
      default: {
        return TransportRegistrar.OooO00o((ComponentContainer) descriptor);
      }
    }
  }
}
