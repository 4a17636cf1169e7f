package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * This is a custom type adapter that allow to perform specific tasks depending on the type of data to be parsed
 * Writing: value to JsonElement, hooked, then written
 * Reading: JsonElement read, turned into a value, then hooked
 *
 * @param <C> represent the class we want to apply hooked logics
 */
public abstract class HookedTypeAdapterFactory<C> implements TypeAdapterFactory {

  private final Class<C> type;

  /**
   * @param type class whose adapter gets the hooks, compared with the raw type of the requested {@link TypeToken}
   */
  public HookedTypeAdapterFactory(Class<C> type) {
    this.type = type;
  }

  /**
   * Matches only the exact raw class, so subclasses and other types fall through to the other
   * factories (null result).
   */
  @Override
  @SuppressWarnings("unchecked")
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    return typeToken.getRawType() == type ? (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) typeToken) : null;
  }

  @NonNull
  private TypeAdapter<C> createAdapter(@NonNull final Gson gson, @NonNull TypeToken<C> typeToken) {
    // The delegate is the adapter Gson would have picked if this factory were absent. Asking for
    // it through getDelegateAdapter keeps the call from returning this same adapter and recursing.
    final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, typeToken);
    final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(TypeToken.get(JsonElement.class));

    return new TypeAdapter<C>() {
      @Override
      public void write(JsonWriter out, C value) throws IOException {
        // The value goes through a tree first, so beforeWrite can change the JSON before anything
        // is written out.
        JsonElement tree = delegate.toJsonTree(value);
        beforeWrite(value, tree);
        elementAdapter.write(out, tree);
      }

      @Override
      public C read(JsonReader in) throws IOException {
        // The raw tree is kept so afterRead can see fields the delegate ignored.
        JsonElement tree = elementAdapter.read(in);
        C value = delegate.fromJsonTree(tree);
        afterRead(tree, value);
        return value;
      }
    };
  }

  /**
   * Called right before the tree of the value is written
   * @param objectToBeWritten item that is going to be serialized
   * @param targetValue where the objectToBeWritten is going to be serialized
   */
  public abstract void beforeWrite(C objectToBeWritten, @NonNull JsonElement targetValue);

  /**
   * Called after the value is read
   * @param readValue unparsed value
   * @param deserializedValue parsed value
   */
  public abstract void afterRead(@NonNull JsonElement readValue, C deserializedValue);
}
