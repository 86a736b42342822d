/*
 * Wraps each Gson adapter so that a value which fails to convert is read as null rather than
 * failing the whole parse. Writing is passed to the next adapter unchanged.
 */
package com.zenvotro.lib_push.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        final TypeAdapter<T> adapter = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Reading the tree sits outside the try, so malformed JSON still throws and only
                // conversion errors become null.
                JsonElement tree = gson.getAdapter(JsonElement.class).read(in);
                try {
                    return adapter.fromJsonTree(tree);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    // The failed value was read whole beforehand, so the enclosing object or
                    // array keeps parsing.
                    return null;
                }
            }
        };
    }
}
