/*
 * Reads the whole coin_names.json asset into a byte array sized by available(), decodes it as
 * UTF-8 and returns that text. After any IOException it prints the trace and returns null, so
 * callers must check for null.
 */
package app.resources;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoinNamesLoader {
    public static String loadCoinNames(Context context) {

        try {
            InputStream coinNameFiles = context.getAssets().open("coin_names.json");
            int size = coinNameFiles.available();
            byte[] buffer = new byte[size];
            // readFully blocks until the buffer is full and throws EOFException, caught below, if
            // the stream ends first.
            new DataInputStream(coinNameFiles).readFully(buffer);
            coinNameFiles.close();
            String jsonString = new String(buffer, "UTF-8");
            return jsonString;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
