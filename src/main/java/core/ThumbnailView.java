package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lanvedor.R;

/** A tile of a media grid: the item's thumbnail, covered by a check mark while selected. */
public abstract class ThumbnailView extends FrameLayout {
    private final ImageView image;
    private final View check;
    protected Uri uri;

    protected ThumbnailView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        check = new View(context);
        check.setBackground(ContextCompat.getDrawable(context, R.drawable.gallery_check));
        check.setVisibility(GONE);
        addView(check, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int padding = (int) (context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows the item: its placeholder until its thumbnail comes. */
    public void bind(MediaItem item, Drawable placeholder) {
        uri = uriOf(item);
        image.setImageDrawable(placeholder);
    }

    /** The uri of the item's media, null when it has none. */
    protected abstract Uri uriOf(MediaItem item);

    public Uri getUri() {
        return uri;
    }

    public void setBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    public void setChecked(boolean checked) {
        check.setVisibility(checked ? VISIBLE : GONE);
    }
}
