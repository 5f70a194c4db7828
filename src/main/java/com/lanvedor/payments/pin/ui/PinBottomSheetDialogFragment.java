/*
 * Bottom sheet for entering a PIN, with a progress state and a timed lockout. onCreateView builds
 * the action button, the code field shared with the on-screen number keyboard and an optional
 * footer; footerProvider is read only there, so it has to be set before the view is created.
 * showProgress and hideProgress swap the PIN content for a spinner and toggle whether the sheet
 * can be cancelled. showPinError and startCountDown drive the status text and share
 * countDownTimer, each cancelling the previous timer first. onResume resumes a lockout stored in
 * PayConfig and locks portrait, and onPause releases that lock.
 */
package com.lanvedor.payments.pin.ui;

import app.message.Clock;
import app.message.ContinueClickListener;
import app.message.FooterProvider;
import app.message.PayConfig;
import app.message.PinCallback;
import app.message.PinCountDownTimer;
import app.message.PinInputListener;
import app.message.ResourceProvider;
import app.message.SheetCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvedor.CodeInputField;
import com.lanvedor.RoundedBottomSheetDialogFragment;
import com.lanvedor.numberkeyboard.NumberEntryKeyboard;
import com.lanvedor.R;

public class PinBottomSheetDialogFragment extends RoundedBottomSheetDialogFragment {
   public final Clock clock = Clock.getInstance();
   public final ResourceProvider resourceProvider = ResourceProvider.getInstance();
   public final PayConfig payConfig = PayConfig.getInstance();
   public View contentView;
   public ProgressBar progressBar;
   public TextView statusText;
   /**
    * The one active lockout timer; null until startCountDown runs and again after showPinError
    * cancels it.
    */
   public CountDownTimer countDownTimer;
   /**
    * Absolute lockout end in milliseconds on the clock's timebase, as passed to startCountDown.
    */
   public long lockoutEndTime;
   public CodeInputField codeInputField;
   /**
    * Optional; when null the button keeps the default label and no footer is inflated.
    */
   public FooterProvider footerProvider;
   public PinCallback pinCallback;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.pin_bottom_sheet, container, false);
      // The system keyboard stays hidden because digits are entered through the
      // NumberEntryKeyboard in this layout.
      Window window = getDialog().getWindow();
      if (window != null) {
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      }

      this.contentView = view.findViewById(R.id.pin_content);
      this.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
      this.statusText = (TextView)view.findViewById(R.id.pin_status);
      Button button = (com.lanvedor.components.Button)view.findViewById(R.id.pin_action_button);
      // The provider's label is used only when it is non-empty; a null provider or empty text
      // falls back to pin_button_default, and the chosen text is then placed into
      // pin_button_format.
      String defaultText = this.resourceProvider.getString(R.string.pin_button_default);
      FooterProvider provider = this.footerProvider;
      String buttonText = defaultText;
      if (provider != null) {
         String providedText = provider.getButtonText(this.resourceProvider);
         buttonText = defaultText;
         if (!TextUtils.isEmpty(providedText)) {
            buttonText = providedText;
         }
      }

      button.setText(this.resourceProvider.formatString(R.string.pin_button_format, buttonText));
      button.setOnClickListener(new ContinueClickListener(this));
      this.codeInputField = (CodeInputField)view.findViewById(R.id.code_input);
      PinInputListener inputListener = new PinInputListener(this);
      // The keyboard set up just below gets this same field instance, so its key presses edit this
      // field.
      this.codeInputField.init(6, inputListener, ContextCompat.getColor(requireContext(), R.color.pin_code_field));
      ((NumberEntryKeyboard)view.findViewById(R.id.number_keyboard)).codeInputField = this.codeInputField;
      if (this.footerProvider != null) {
         ViewGroup footerContainer = (ViewGroup)view.findViewById(R.id.pin_footer);
         this.footerProvider.inflateInto(this.resourceProvider, inflater, footerContainer);
         ((TextView)view.findViewById(R.id.pin_footer_text)).setText(this.footerProvider.getFooterText(this.resourceProvider));
      }

      return view;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Releases the portrait lock taken in onResume so the host activity can rotate again.
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // The lockout end time is stored in seconds
      long endTime = this.payConfig.getCountdownSeconds();
      endTime *= 1000L;
      // The value is converted to milliseconds to compare with clock.now(); e.g. 500 s becomes
      // 500000 ms, and with now at 400000 ms the countdown restarts with 100000 ms left. A timer
      // that existed before the pause is also restarted, and the typed input is kept.
      if (endTime > this.clock.now() || this.countDownTimer != null) {
         this.startCountDown(endTime, false);
      }

      Activity activity = this.getActivity();
      if (activity != null) {
         activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }

   }

   @Override
   public void onSheetShown(View view) {
      super.onSheetShown(view);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
      behavior.addBottomSheetCallback(new SheetCallback(behavior));
   }

   public void hideProgress() {
      // Makes both the fragment and its dialog cancelable again, undoing showProgress, and
      // re-enables the code field for another attempt.
      setCancelable(true);
      Dialog dialog = getDialog();
      if (dialog != null) {
         dialog.setCancelable(true);
      }

      this.contentView.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);
      this.codeInputField.setEnabled(true);
   }

   /**
    * count picks the plural form of pin_error and is also its format argument. Any running lockout
    * timer is cancelled first so only the error text stays, then the field is marked as an error
    * and emptied.
    */
   public void showPinError(int count) {
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
         this.countDownTimer = null;
      }

      this.codeInputField.setErrorState(true);
      this.codeInputField.reset();
      this.statusText.setText(this.resourceProvider.getQuantityString(R.plurals.pin_error, count, count));
      this.statusText.setTextColor(-2750199);
      this.statusText.setVisibility(View.VISIBLE);
   }

   // Shows a countdown until endTime (in milliseconds)
   public final void startCountDown(long endTime, boolean clearInput) {
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
         this.countDownTimer = null;
      }

      // The absolute end time is kept; only the timer's duration is made relative below.
      this.lockoutEndTime = endTime;
      this.statusText.setTextColor(-1979711488);
      this.statusText.setVisibility(View.VISIBLE);
      this.codeInputField.setErrorState(true);
      if (clearInput) {
         this.codeInputField.reset();
      }

      // Remaining milliseconds with a 1000 ms tick; e.g. end 100000 with now 40000 gives a 60000
      // ms timer.
      endTime -= this.clock.now();
      this.countDownTimer = new PinCountDownTimer(this, endTime, 1000L).start();
   }

   public void showProgress() {
      setCancelable(false);
      Dialog dialog = getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      // INVISIBLE keeps the content's space in the layout, and disabled input plus a
      // non-cancelable dialog stop edits and dismissal while the spinner shows.
      this.contentView.setVisibility(View.INVISIBLE);
      this.statusText.setVisibility(View.INVISIBLE);
      this.progressBar.setVisibility(View.VISIBLE);
      this.codeInputField.setEnabled(false);
   }
}
