/*
 * Opens one message's media on the whole screen. createIntent packs the chat jid, the from-me flag
 * and the message id into extras. onCreate uses those three to look up the row in
 * available_message_view, which gives the file path and the title. It then decodes a thumbnail off
 * the main thread and posts it into an image view, which shows a placeholder colour until the
 * bitmap arrives.
 */
package com.lanvedor.mediaview;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.message.DatabaseConnection;
import app.message.DatabaseProvider;
import app.message.Initializer;
import app.message.Jid2;
import app.message.MessageInfo;

import com.lanvedor.R;

import core.MediaStore;
import core.MediaStore2;

/** Shows one message's media on the whole screen; the placeholder when its file isn't there. */
public class MediaViewActivity extends AppCompatActivity {

    /**
     * Only the chat, the direction and the message id travel in the intent; view and showAll are
     * not used. Those three extras together select the row in onCreate.
     */
    public static Intent createIntent(MessageInfo message, Jid2 chatJid, Context context, View view, boolean showAll, int origin) {
        return new Intent(context, MediaViewActivity.class).putExtra("jid", chatJid.getRawString())
                .putExtra("from_me", message.key.fromMe).putExtra("key_id", message.key.messageId).putExtra("origin", origin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        // The placeholder stays when no row matches, when the path gives no uri, or when the
        // thumbnail comes back null.
        image.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.gallery_tile_placeholder)));
        setContentView(image);
        Intent intent = getIntent();
        String path = null;
        // from_me is stored as the text "1" or "0", so the boolean extra is turned into that text.
        // Try-with-resources closes the cursor and then the connection.
        try (DatabaseConnection connection = DatabaseProvider.getInstance().getReadConnection();
             Cursor cursor = connection.wrapper.db.rawQuery("SELECT file_path, media_name FROM available_message_view WHERE chat_jid = ? AND from_me = ? AND key_id = ?",
                     new String[]{intent.getStringExtra("jid"), intent.getBooleanExtra("from_me", false) ? "1" : "0", intent.getStringExtra("key_id")})) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
                // A null media name falls back to the generic title string.
                setTitle(cursor.getString(1) != null ? cursor.getString(1) : getString(R.string.media_view_title));
            }
        }
        // path is still null here when no row matched; only a non-null uri starts the decode.
        Uri uri = MediaStore2.getInstance().getUri(path);
        if (uri != null) {
            // The screen width in pixels is read here, on the main thread, and is passed as the
            // thumbnail's size.
            int size = getResources().getDisplayMetrics().widthPixels;
            Initializer.execute(() -> {
                Bitmap bitmap = MediaStore.getInstance().getThumbnail(getContentResolver(), uri, size);
                if (bitmap != null) {
                    // The bitmap is set through post because views may only be touched on the UI
                    // thread.
                    image.post(() -> image.setImageBitmap(bitmap));
                }
            });
        }
    }
}
