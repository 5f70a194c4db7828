/*
 * Product variant of the gallery: it builds on GalleryFragmentBase under the
 * "productgalleryfragment" tag and takes the contact, resource, media, product store, image
 * loader, cache and catalog singletons in its constructor. After the base class has set up the
 * views, it swaps in a ProductAdapter and sets the product-specific empty-state text.
 */
package com.lanvedor.gallery;

import app.message.ContactManager;
import core.MediaCache;
import app.message.Preconditions;
import core.ProductAdapter;
import core.ProductCache;
import core.ProductCatalog;
import core.ProductGalleryHost;
import core.ProductImageLoader;
import core.ProductMediaStore;
import core.ProductStore;
import app.message.ResourceProvider;

import android.os.Bundle;
import android.view.View;

import com.lanvedor.WaTextView;
import com.lanvedor.R;

public class ProductGalleryFragment extends GalleryFragmentBase implements ProductGalleryHost {
   public final ContactManager abProps;
   public final MediaCache mediaCache;
   public final ProductCache productCache;
   public final ProductCatalog productCatalog;
   public final ProductImageLoader productImageLoader;
   public final ProductStore productStore;
   public final ResourceProvider i18n;
   public final ProductMediaStore mediaStore;

   public ProductGalleryFragment() {
      super("productgalleryfragment");
      this.abProps = ContactManager.getInstance();
      this.i18n = ResourceProvider.getInstance();
      this.mediaCache = MediaCache.getInstance();
      this.productStore = ProductStore.getInstance();
      this.productImageLoader = ProductImageLoader.getInstance();
      this.mediaStore = ProductMediaStore.getInstance();
      this.productCache = ProductCache.getInstance();
      this.productCatalog = ProductCatalog.getInstance();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Runs after super.onActivityCreated, which must already have set recyclerView because it is
      // used here unchecked; the RecyclerView's adapter is replaced along with the field so both
      // point to the same ProductAdapter.
      ProductAdapter productAdapter = new ProductAdapter(this);
      this.adapter = productAdapter;
      this.recyclerView.setAdapter(productAdapter);
      View root = getView();
      Preconditions.checkNotNull(root);
      WaTextView emptyText = (WaTextView)root.findViewById(R.id.gallery_empty_text);
      // Only the text is changed; when the empty view is shown is still decided by the base class.
      emptyText.setText(R.string.gallery_no_products);
   }
}
