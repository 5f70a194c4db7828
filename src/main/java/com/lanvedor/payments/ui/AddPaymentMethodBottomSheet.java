/*
 * Bottom sheet offering to add a payment method. Creating its view logs two analytics events: a
 * creation event and a "get_started" action event with value 0. Each event carries the user id and
 * the current country code, and either one is skipped when no country is known. A click on the
 * button goes to GetStartedClickListener, and a result for request code 10 either dismisses the
 * sheet or runs successCallback.
 */
package com.lanvedor.payments.ui;

import app.message.ActionEvent;
import app.message.CreationEvent;
import app.message.Country;
import app.message.CountryProvider;
import app.message.EventLogger;
import app.message.GetStartedClickListener;
import app.message.UserInfoStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvedor.RoundedBottomSheetDialogFragment;
import com.lanvedor.WaTextView;
import com.lanvedor.util.Log;
import com.lanvedor.R;

public class AddPaymentMethodBottomSheet extends RoundedBottomSheetDialogFragment {
   public Intent intent;
   public final EventLogger eventLogger = EventLogger.getInstance();
   public final CountryProvider countryProvider;
   public final UserInfoStore userInfoStore = UserInfoStore.getInstance();
   /**
    * Optional hook for the host; if it is left null, a successful result leaves the sheet open
    * with nothing run.
    */
   public Runnable successCallback;

   public AddPaymentMethodBottomSheet() {
      this.countryProvider = CountryProvider.getInstance();
   }

   /**
    * Returns null when CountryProvider has no country, so callers must check for null before
    * logging. With refresh true the user id is always fetched; otherwise the cached value is used
    * and fetched only when it is null.
    */
   public CreationEvent createEvent(boolean refresh) {
      Country country = this.countryProvider.getCountry();
      if (country == null) {
         Log.e("PAY: AddPaymentMethodBottomSheet/createEvent/null country");
         return null;
      }

      CreationEvent event = new CreationEvent();
      String userId;
      if (refresh) {
         userId = this.userInfoStore.fetchValue();
      } else {
         UserInfoStore store = this.userInfoStore;
         userId = store.cachedValue;
         if (userId == null) {
            userId = store.fetchValue();
         }
      }

      event.userId = userId;
      event.countryCode = country.countryCode;
      return event;
   }

   /**
    * Follows the same user id and country rules as createEvent and adds the fixed action
    * "get_started".
    */
   public ActionEvent createUserActionEvent(boolean refresh) {
      Country country = this.countryProvider.getCountry();
      if (country == null) {
         Log.e("PAY: AddPaymentMethodBottomSheet/createUserActionEvent/null country");
         return null;
      }

      ActionEvent event = new ActionEvent();
      String userId;
      if (refresh) {
         userId = this.userInfoStore.fetchValue();
      } else {
         UserInfoStore store = this.userInfoStore;
         userId = store.cachedValue;
         if (userId == null) {
            userId = store.fetchValue();
         }
      }

      event.userId = userId;
      event.countryCode = country.countryCode;
      event.action = "get_started";
      return event;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.add_payment_method_sheet, container, false);
      if (!TextUtils.isEmpty(null)) {
         TextView titleView = (WaTextView)view.findViewById(R.id.add_payment_method_title);
         if (titleView != null) {
            titleView.setText(null);
         }
      }

      if (!TextUtils.isEmpty(null)) {
         TextView descriptionView = (WaTextView)view.findViewById(R.id.add_payment_method_description);
         if (descriptionView != null) {
            descriptionView.setText(null);
         }
      }

      if (!TextUtils.isEmpty(null)) {
         Button button = (com.lanvedor.components.Button)view.findViewById(R.id.add_payment_method_button);
         if (button != null) {
            button.setText(null);
         }
      }

      // Both event builders are called with refresh true, so each one fetches the user id again
      // instead of reading the cache.
      CreationEvent creationEvent = this.createEvent(true);
      if (creationEvent != null) {
         this.eventLogger.log(creationEvent, null, false);
      }

      ActionEvent actionEvent = this.createUserActionEvent(true);
      if (actionEvent != null) {
         // createUserActionEvent leaves value unset, so it is set to 0 here before logging.
         actionEvent.value = 0;
         this.eventLogger.log(actionEvent, null, false);
      }

      view.findViewById(R.id.add_payment_method_button).setOnClickListener(new GetStartedClickListener(this));
      return view;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 10 is handled here. On any result other than RESULT_OK, dismiss() is
      // called. On RESULT_OK, the success callback runs if one is set.
      if (requestCode == 10) {
         if (resultCode != Activity.RESULT_OK) {
            this.dismiss();
         } else {
            Runnable callback = this.successCallback;
            if (callback != null) {
               callback.run();
            }
         }
      }
   }
}
