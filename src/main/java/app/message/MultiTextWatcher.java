/*
 * Reacts to edits in many text fields across the app through a single TextWatcher class. Each
 * callback checks which subclass `this` is and runs only the first matching branch, using the
 * screen, view or state object that subclass holds. For several screens onTextChanged computes an
 * `immediate` flag from the edit's size, and afterTextChanged reads that flag for the same edit to
 * choose between an instant link lookup and one posted 700 ms later. Other branches debounce work
 * by replacing a runnable posted 500 ms ahead, keep a masked copy of typed text, or toggle send,
 * mic and counter views.
 */
package app.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lanvedor.Conversation;
import com.lanvedor.FinalBackspaceAwareEntry;
import com.lanvedor.MessageReplyActivity;
import com.lanvedor.R;
import com.lanvedor.SharedTextPreviewDialogFragment;
import com.lanvedor.TextStatusComposerActivity;
import com.lanvedor.components.PhoneNumberEntry;
import com.lanvedor.jid.UserJid;
import com.lanvedor.notification.PopupNotification;
import com.lanvedor.payments.ui.widget.PaymentView;
import com.lanvedor.search.views.TokenizedSearchInput;
import com.lanvedor.twofactor.SetEmailFragment;

import java.util.List;

public class MultiTextWatcher implements TextWatcher {
    /**
     * Tests `this` against each watcher subclass in turn, so only the first matching branch runs.
     * An instance that matches none of them does nothing here.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (this instanceof MaskedInputWatcher) {
            // The real text is kept in the state while the field only shows mask characters.
            MaskedInputWatcher maskedInputWatcher = (MaskedInputWatcher) this;
            MaskedInputState state = maskedInputWatcher.state;
            // skipNext and ignoreChanges have the same effect: maskedText takes the field's
            // current contents as they are, and no masking step runs.
            if (state.skipNext) {
                state.maskedText = editable.toString();
                return;
            }
            if (state.ignoreChanges) {
                state.maskedText = editable.toString();
                return;
            }
            // An empty field clears the real text too, so the next typed character starts a fresh
            // value.
            if (editable.length() == 0) {
                maskedInputWatcher.state.maskedText = "";
                return;
            }
            // When the field is shorter than the real text, exactly one character is dropped from
            // the end of maskedText, however many were removed from the field.
            if (maskedInputWatcher.state.maskedText.length() > editable.length()) {
                MaskedInputState maskedInputState = maskedInputWatcher.state;
                maskedInputState.maskedText = maskedInputState.maskedText.substring(0, maskedInputState.maskedText.length() - 1);
                return;
            }
            // For example, with maskedText "ab" and the field showing two mask characters, typing
            // 'c' makes the field length 3. The last character 'c' is appended, giving "abc", and
            // the field is rewritten as three mask characters.
            char lastChar = editable.toString().charAt(editable.length() - 1);
            if (lastChar != '\u25cf') {
                MaskedInputState maskedInputState = maskedInputWatcher.state;
                maskedInputState.maskedText = maskedInputState.maskedText.concat("" + lastChar);
                // setText runs this method again with the new text. Its length now matches
                // maskedText and it ends in a mask character, so that second pass reaches the
                // setSelection step below.
                maskedInputWatcher.state.editor.setText(maskedInputState.maskedText.replaceAll(".", "\u25cf"));
                return;
            }
            // Reached when the last character is already a mask character, which includes the
            // second pass after the rewrite above. setText puts the cursor back at the start, so
            // this moves it to the end.
            maskedInputWatcher.state.editor.setSelection(editable.length());
        } else if (this instanceof SetEmailWatcher) {
            SetEmailWatcher setEmailWatcher = (SetEmailWatcher) this;
            String trimmed = editable.toString().trim();
            SetEmailFragment setEmailFragment = setEmailWatcher.fragment;
            int mode = setEmailFragment.mode;
            // Mode 1 stores the trimmed text as the pending value. Mode 2 clears the code field
            // and stores it as the address. Any other mode stores nothing, but refresh below still
            // runs.
            if (mode != 1) {
                if (mode == 2) {
                    setEmailFragment.codeField.setText("");
                    setEmailWatcher.fragment.emailState.address = trimmed;
                }
            } else {
                setEmailFragment.emailState.pending = trimmed;
            }
            setEmailWatcher.fragment.refresh();
        } else if (this instanceof PaymentViewWatcher) {
            PaymentViewWatcher paymentViewWatcher = (PaymentViewWatcher) this;
            Context context = paymentViewWatcher.view.getContext();
            PaymentView paymentView = paymentViewWatcher.view;
            ViewColorHolder viewColorHolder = paymentView.styleHolder;
            FormattingHelper formattingHelper = paymentView.formattingHelper;
            GifCache gifCache = paymentView.gifCache;
            EditText editText = paymentView.inputText;
            // The input field is checked before its paint is read, because the paint sets how the
            // formatting is sized.
            Asserts.checkNotNull(editText);
            PickerUtils.applyFormatting(context, viewColorHolder, formattingHelper, gifCache, editable, editText.getPaint(), TextStyle.DEFAULT);
        } else if (this instanceof ButtonStateWatcher) {
            ButtonStateWatcher buttonStateWatcher = (ButtonStateWatcher) this;
            // Visibility 4 is INVISIBLE, so the view still takes up its space. The button is
            // enabled on the untrimmed length, so a field holding only spaces enables it.
            buttonStateWatcher.view.setVisibility(4);
            buttonStateWatcher.button.setEnabled(editable.toString().length() > 0);
            BaseFragment host = buttonStateWatcher.host;
            // The tint is applied only when requireContextSafe returns a context. The same call is
            // made again to resolve the colour.
            if (host.requireContextSafe() != null) {
                ViewCompat.setBackgroundTintList(buttonStateWatcher.target, ColorStateList.valueOf(ContextCompat.getColor(host.requireContextSafe(), R.color.input_tint)));
            }
        } else if (this instanceof PopupWatcher) {
            PopupWatcher popupWatcher = (PopupWatcher) this;
            popupWatcher.popup.inputRow.setEnabled(true);
            String text = editable.toString();
            PopupNotification popup = popupWatcher.popup;
            ComponentHolder contact = popup.contact;
            // The typing indicator is shown or hidden only when the popup holds a contact. The
            // rest of the branch runs either way.
            if (contact != null) {
                ChatState chatState = popup.chatState;
                if (text.length() != 0) {
                    chatState.show((ChatJid) contact.getComponent(ChatJid.class), 0);
                } else {
                    chatState.hide((ChatJid) contact.getComponent(ChatJid.class));
                }
            }
            PopupNotification popupNotification = popupWatcher.popup;
            PickerUtils.applyFormatting(popupNotification, popupNotification.styleHolder, popupNotification.formattingHelper, popupNotification.gifCache, editable, popupNotification.inputView.getPaint(), TextStyle.DEFAULT);
            // The send button follows whether the text is blank, while the typing indicator above
            // follows whether it is empty, so text of only spaces shows typing but leaves send
            // disabled.
            boolean hasText = !TextChecks.isBlank(text);
            popupWatcher.popup.sendButton.setEnabled(hasText);
            // Visibility 8 is GONE and 0 is VISIBLE. The mic and send buttons swap only when the
            // mic's state disagrees with the text: a visible mic with text, or a gone mic without
            // it. Repeated edits with the same blankness start no new animation.
            if (popupWatcher.popup.micButton.getVisibility() == 8 && !hasText) {
                popupWatcher.popup.micButton.startAnimation(Animations.fade(true));
                popupWatcher.popup.micButton.setVisibility(0);
                popupWatcher.popup.sendButton.startAnimation(Animations.fade(false));
                popupWatcher.popup.sendButton.setVisibility(8);
            } else if (popupWatcher.popup.micButton.getVisibility() == 0 && hasText) {
                popupWatcher.popup.micButton.startAnimation(Animations.fade(false));
                popupWatcher.popup.micButton.setVisibility(8);
                popupWatcher.popup.sendButton.startAnimation(Animations.fade(true));
                popupWatcher.popup.sendButton.setVisibility(0);
            }
        } else if (this instanceof DialogWatcher) {
            DialogWatcher dialogWatcher = (DialogWatcher) this;
            Context context = dialogWatcher.owner.getContext();
            TextPaint paint = dialogWatcher.owner.editor.getPaint();
            ViewColorHolder viewColorHolder = dialogWatcher.owner.styleHolder;
            // Formatting is applied before the owner's onTextChanged runs, so the owner receives
            // the already formatted text.
            ChunkLengthEncoder.applyFormatting(editable, context, paint, TextStyle.DEFAULT, viewColorHolder);
            dialogWatcher.owner.onTextChanged(editable);
        } else if (this instanceof PhoneNumberWatcher) {
            PhoneNumberWatcher phoneNumberWatcher = (PhoneNumberWatcher) this;
            String text = editable.toString();
            PhoneNumberEntry entry = phoneNumberWatcher.entry;
            String lastCountry = entry.lastCountry;
            String country;
            // Chooses the country for the typed text. It keeps lastCountry when the text equals
            // that country's calling code, or when the text is empty. Otherwise it asks
            // PhoneFormatter for a region. For example, if lastCountry's code is 44, typing "44"
            // keeps it without a lookup, while typing "4" looks up "4".
            findCountry:
            {
                if (lastCountry != null) {
                    CountryCode countryCode = entry.countries.find(lastCountry);
                    String code;
                    // An unknown lastCountry gives a null code. equalsIgnoreCase(null) returns
                    // false, so the lookup path below is taken.
                    if (countryCode == null) {
                        code = null;
                    } else {
                        code = Integer.toString(countryCode.code);
                    }
                    if (text.equalsIgnoreCase(code)) {
                        country = phoneNumberWatcher.entry.lastCountry;
                        break findCountry;
                    }
                }
                country = phoneNumberWatcher.entry.lastCountry;
                // A non-empty text that did not match the saved code, or a missing lastCountry,
                // forces the lookup. The lookup may return null.
                if (country == null || text.length() > 0) {
                    country = PhoneFormatter.getRegionCode(text);
                }
            }
            // The country is selected only when one was found and the code field is not empty. The
            // number field is then reduced to digits, so "(555) 12-3" becomes "555123". Focus
            // moves to the number field only if the code field held it.
            if (country != null && !TextUtils.isEmpty(phoneNumberWatcher.entry.codeField.getText())) {
                phoneNumberWatcher.entry.select(country);
                String digits = phoneNumberWatcher.entry.numberField.getText().toString().replaceAll("\\D", "");
                phoneNumberWatcher.entry.numberField.setText(digits);
                if (phoneNumberWatcher.entry.codeField.hasFocus()) {
                    phoneNumberWatcher.entry.numberField.requestFocus();
                }
            }
            // The listener is told of every edit, even when no country was found, in which case it
            // gets null.
            PhoneNumberListener listener = phoneNumberWatcher.entry.listener;
            if (listener != null) {
                listener.onChanged(text, country);
            }
        } else if (this instanceof StatusWatcher) {
            StatusWatcher statusWatcher = (StatusWatcher) this;
            // Every underline span in the text is removed before formatting is reapplied with the
            // ALT style.
            for (UnderlineSpan underlineSpan : editable.getSpans(0, editable.length(), UnderlineSpan.class)) {
                editable.removeSpan(underlineSpan);
            }
            TextStatusComposerActivity textStatusComposerActivity = statusWatcher.activity;
            PickerUtils.applyFormatting(textStatusComposerActivity, textStatusComposerActivity.styleHolder, textStatusComposerActivity.formattingHelper, textStatusComposerActivity.gifCache, editable, textStatusComposerActivity.editor.getPaint(), TextStyle.ALT);
            String text = editable.toString();
            // Send is enabled only when the text has a non-whitespace character, and ViewStates is
            // given the same state.
            boolean hasText = TextUtils.getTrimmedLength(text) > 0;
            statusWatcher.activity.sendButton.setEnabled(hasText);
            ViewStates.setViewEnabled(statusWatcher.activity.sendButton, hasText, true);
            String normalized = TextNormalizer.normalize(text);
            // The previous previewLink is saved before being overwritten, because the check below
            // compares it with the new normalized text.
            String previousText = textStatusComposerActivity.previewLink;
            textStatusComposerActivity.previewLink = normalized;
            // Any delayed lookup posted by an earlier edit is cancelled on each edit, before
            // deciding whether to post a new one.
            textStatusComposerActivity.handler.removeCallbacks(textStatusComposerActivity.pendingRunnable);
            // A lookup starts only for new text: it must differ from dismissedLink and from the text of
            // the previous edit. Null normalized text, or text equal to dismissedLink, clears the
            // result instead.
            if (normalized != null) {
                if (!normalized.equals(statusWatcher.activity.dismissedLink)) {
                    statusWatcher.activity.dismissedLink = null;
                    if (!TextUtils.equals(previousText, normalized)) {
                        statusWatcher.activity.setSearchResult(MediaLoader.load(normalized));
                        // A new lookup is started only when no search session exists. The cached
                        // result from MediaLoader.load is set in either case.
                        if (textStatusComposerActivity.searchSession == null) {
                            if (statusWatcher.immediate) {
                                MediaLoader.query(textStatusComposerActivity.taskRunner, textStatusComposerActivity.chatJid, normalized, new StatusSendCallback(statusWatcher));
                            } else {
                                DelayedStatusRunnable delayedStatusRunnable = new DelayedStatusRunnable(statusWatcher, normalized);
                                textStatusComposerActivity.pendingRunnable = delayedStatusRunnable;
                                // Typing one non-whitespace character waits 700 ms, so the lookup
                                // runs only once typing pauses. A paste or a space runs it at
                                // once.
                                textStatusComposerActivity.handler.postDelayed(delayedStatusRunnable, 700L);
                            }
                        }
                    }
                } else {
                    statusWatcher.activity.setSearchResult(null);
                }
            } else {
                statusWatcher.activity.setSearchResult(null);
            }
            // A saved type that is not 0 marks the field as switched. While one is held, the next
            // edit that brings the text under 700 restores it and resets it to 0. Otherwise, text
            // measuring 700 or more saves the current type and adds the platform's no-suggestions
            // input flag (524288).
            if (TextStatusComposerActivity.measure(editable, 0, editable.length()) < 700 || statusWatcher.activity.savedInputType != 0) {
                if (statusWatcher.activity.savedInputType != 0 && TextStatusComposerActivity.measure(editable, 0, editable.length()) < 700) {
                    statusWatcher.activity.editor.setInputType(statusWatcher.activity.savedInputType);
                    statusWatcher.activity.savedInputType = 0;
                    return;
                }
                return;
            }
            // For example, when the text first measures 720 with saved type 0, the current input
            // type is saved and the flag is added. A later edit that measures 650 then restores
            // the saved type and resets it to 0.
            statusWatcher.activity.savedInputType = statusWatcher.activity.editor.getInputType();
            if (statusWatcher.activity.savedInputType != 0) {
                statusWatcher.activity.editor.setInputType(524288 | statusWatcher.activity.savedInputType);
                // setText runs this method again. On that pass the saved type is non-zero and the
                // text still measures 700 or more, so it returns without another switch. The
                // cursor is then moved to the end again, because setText moves it.
                statusWatcher.activity.editor.setText(text);
                statusWatcher.activity.editor.setSelection(text.length());
            }
        } else if (this instanceof SharedTextWatcher) {
            SharedTextWatcher sharedTextWatcher = (SharedTextWatcher) this;
            SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment = sharedTextWatcher.fragment;
            // Formatting runs before updateText, so the fragment receives the text with its
            // formatting spans in place.
            PickerUtils.applyFormatting(sharedTextPreviewDialogFragment.requireContextSafe(), sharedTextPreviewDialogFragment.styleHolder, sharedTextPreviewDialogFragment.formattingHelper, sharedTextPreviewDialogFragment.gifCache, editable, sharedTextPreviewDialogFragment.inputView.getPaint(), TextStyle.DEFAULT);
            // immediate is the immediate-lookup value computed in onTextChanged for this same edit.
            sharedTextWatcher.fragment.updateText(editable, sharedTextWatcher.immediate);
        } else if (this instanceof ReplyWatcher) {
            ReplyWatcher replyWatcher = (ReplyWatcher) this;
            String text = editable.toString();
            if (!TextUtils.isEmpty(text)) {
                // The typing indicator follows the raw text, while the send button below follows
                // the trimmed length. Text of only spaces shows typing but leaves send disabled.
                replyWatcher.activity.composeState.show((ChatJid) replyWatcher.registry.getComponent(ChatJid.class), 0);
            } else {
                replyWatcher.activity.composeState.hide((ChatJid) replyWatcher.registry.getComponent(ChatJid.class));
            }
            MessageReplyActivity messageReplyActivity = replyWatcher.activity;
            PickerUtils.applyFormatting(messageReplyActivity, messageReplyActivity.styleHolder, messageReplyActivity.formattingHelper, messageReplyActivity.gifCache, editable, messageReplyActivity.inputView.getPaint(), TextStyle.DEFAULT);
            boolean hasText = TextUtils.getTrimmedLength(text) > 0;
            replyWatcher.activity.sendButton.setEnabled(hasText);
            // Same swap rule as the popup, with a counter that is shown alongside the mic and
            // hidden alongside it. The input row slides in the matching direction.
            if (replyWatcher.activity.micButton.getVisibility() == 8 && !hasText) {
                replyWatcher.activity.micButton.startAnimation(Animations.fade(true));
                replyWatcher.activity.micButton.setVisibility(0);
                replyWatcher.activity.inputRow.startAnimation(Conversation.createSlide(replyWatcher.activity.settings.getSettings(), true, false));
                replyWatcher.activity.counter.startAnimation(Conversation.createFade(replyWatcher.activity.settings.getSettings(), true));
                replyWatcher.activity.counter.setVisibility(0);
                replyWatcher.activity.sendButton.startAnimation(Animations.fade(false));
                replyWatcher.activity.sendButton.setVisibility(8);
            } else if (replyWatcher.activity.micButton.getVisibility() == 0 && hasText) {
                replyWatcher.activity.micButton.startAnimation(Animations.fade(false));
                replyWatcher.activity.micButton.setVisibility(8);
                replyWatcher.activity.inputRow.startAnimation(Conversation.createSlide(replyWatcher.activity.settings.getSettings(), false, false));
                replyWatcher.activity.counter.startAnimation(Conversation.createFade(replyWatcher.activity.settings.getSettings(), false));
                replyWatcher.activity.counter.setVisibility(8);
                replyWatcher.activity.sendButton.startAnimation(Animations.fade(true));
                replyWatcher.activity.sendButton.setVisibility(0);
            }
        } else if (this instanceof TokenWatcher) {
            TokenWatcher tokenWatcher = (TokenWatcher) this;
            // A null Editable skips the whole branch, including the query update.
            if (editable != null) {
                // This block runs only when FinalBackspaceAwareEntry.check rejects the text and
                // the entry is not suppressed. Each registered input's mode picks its reaction.
                // Mode 1 resets the search type to 0, mode 2 clears the contact, and in both cases
                // focus is restored in a posted runnable.
                if (!FinalBackspaceAwareEntry.check(editable.toString()) && !tokenWatcher.entry.suppressed) {
                    if (tokenWatcher.entry.watchers != null) {
                        for (SearchInputWatcher inputWatcher : (List<SearchInputWatcher>) tokenWatcher.entry.watchers) {
                            SearchViewModel viewModel = inputWatcher.input.viewModel;
                            if (viewModel != null) {
                                UserJid jid = (UserJid) viewModel.contact.getValue();
                                int searchType = inputWatcher.input.viewModel.getSearchType();
                                int mode = inputWatcher.input.mode;
                                if (mode == 1) {
                                    inputWatcher.input.viewModel.setSearchType(0);
                                    inputWatcher.input.entry.post(new FocusRunnable(inputWatcher.input));
                                } else if (mode == 2) {
                                    inputWatcher.input.viewModel.setContact(null);
                                    inputWatcher.input.entry.post(new FocusRunnable(inputWatcher.input));
                                } else if (mode == 0) {
                                    TokenizedSearchInput tokenizedSearchInput = inputWatcher.input;
                                    // This is the same as "jid != null || searchType != 0". Focus
                                    // target 2 is used when a contact jid is set, otherwise 1, and
                                    // nothing happens when the selection is fully empty.
                                    if ((jid == null && searchType != 0) || jid != null) {
                                        TokenizedSearchInput.setFocus(tokenizedSearchInput, jid == null ? 1 : 2);
                                    }
                                }
                            }
                        }
                    }
                    // onTokenText runs after every input has been adjusted, and only within the
                    // same check as above.
                    tokenWatcher.entry.onTokenText(editable);
                }
                // Runs on every non-null edit, outside the check above, so each input's view model
                // gets the token text even when the token handling was skipped.
                if (tokenWatcher.entry.watchers != null) {
                    for (SearchInputWatcher inputWatcher : (List<SearchInputWatcher>) tokenWatcher.entry.watchers) {
                        String tokenText = tokenWatcher.entry.textOf(editable).toString();
                        SearchViewModel viewModel = inputWatcher.input.viewModel;
                        if (!(viewModel == null || tokenText == null)) {
                            viewModel.setQueryText(tokenText);
                        }
                    }
                }
            }
        } else if (this instanceof EnableWatcher) {
            EnableWatcher enableWatcher = (EnableWatcher) this;
            // Blank text, including text of only whitespace, disables the button. Anything else
            // enables it.
            if (TextChecks.isBlank(editable.toString())) {
                enableWatcher.button.setEnabled(false);
                return;
            }
            enableWatcher.button.setEnabled(true);
        } else if (this instanceof TextBreakingWatcher) {
            TextBreakingWatcher textBreakingWatcher = (TextBreakingWatcher) this;
            // typedText is set first, because TextBreaking.compute reads it. lastText is then set
            // to the same value.
            textBreakingWatcher.conversation.typedText = editable.toString();
            textBreakingWatcher.conversation.breakText = TextBreaking.compute(textBreakingWatcher.conversation.typedText, textBreakingWatcher.conversation.settings);
            textBreakingWatcher.conversation.lastText = textBreakingWatcher.conversation.typedText;
            // The version is incremented before the adapter is notified, so the rebind sees the
            // new value.
            textBreakingWatcher.conversation.version++;
            textBreakingWatcher.conversation.adapter.notifyDataSetChanged();
        } else if (this instanceof ConversationWatcher) {
            ConversationWatcher conversationWatcher = (ConversationWatcher) this;
            boolean hasText = !TextChecks.isBlank(editable.toString());
            conversationWatcher.conversation.sendButton.setEnabled(hasText);
            // updateSendState runs after the send button's enabled state has been set from this
            // edit.
            conversationWatcher.conversation.updateSendState();
            if (conversationWatcher.conversation.micButton.getVisibility() == 8 && !hasText) {
                conversationWatcher.conversation.micButton.startAnimation(Animations.fade(true));
                conversationWatcher.conversation.micButton.setVisibility(0);
                conversationWatcher.conversation.inputRow.startAnimation(Conversation.createSlide(conversationWatcher.conversation.settings.getSettings(), true, false));
                conversationWatcher.conversation.sendContainer.startAnimation(Conversation.createSlide(conversationWatcher.conversation.settings.getSettings(), true, true));
                conversationWatcher.conversation.sendContainer.setVisibility(0);
                conversationWatcher.conversation.sendButton.startAnimation(Animations.fade(false));
                conversationWatcher.conversation.sendButton.setVisibility(8);
            } else if (conversationWatcher.conversation.micButton.getVisibility() == 0 && hasText) {
                conversationWatcher.conversation.micButton.startAnimation(Animations.fade(false));
                conversationWatcher.conversation.micButton.setVisibility(8);
                conversationWatcher.conversation.inputRow.startAnimation(Conversation.createSlide(conversationWatcher.conversation.settings.getSettings(), false, false));
                Animation slideAnimation = Conversation.createSlide(conversationWatcher.conversation.settings.getSettings(), false, true);
                // The listener is built around sendContainer and attached to the slide-out. Unlike
                // the show path, this path does not set sendContainer's visibility itself.
                slideAnimation.setAnimationListener(new AnimationEndListener(conversationWatcher.conversation.sendContainer));
                conversationWatcher.conversation.sendContainer.startAnimation(slideAnimation);
                conversationWatcher.conversation.sendButton.startAnimation(Animations.fade(true));
                conversationWatcher.conversation.sendButton.setVisibility(0);
            }
            String normalized = TextNormalizer.normalize(editable.toString());
            conversationWatcher.conversation.previewLink = normalized;
            // Null normalized text, or text equal to dismissedLink, clears the result and starts
            // no lookup.
            if (normalized != null && !normalized.equals(conversationWatcher.conversation.dismissedLink)) {
                conversationWatcher.conversation.dismissedLink = null;
                SearchSession searchSession = conversationWatcher.conversation.searchSession;
                // A new lookup starts only when there is no session or the session's query
                // differs. Unlike the status screen, the pending runnable is cancelled only here,
                // just before a new one is scheduled.
                if (searchSession == null || !TextUtils.equals(searchSession.query, normalized)) {
                    conversationWatcher.conversation.setSearchResult(MediaLoader.load(normalized));
                    if (conversationWatcher.conversation.searchSession == null) {
                        if (conversationWatcher.conversation.pendingRunnable != null) {
                            conversationWatcher.conversation.handler.removeCallbacks(conversationWatcher.conversation.pendingRunnable);
                            conversationWatcher.conversation.pendingRunnable = null;
                        }
                        // immediate was set by onTextChanged for this same edit. A paste or a
                        // space queries at once, and anything else waits 700 ms.
                        if (conversationWatcher.immediate) {
                            MediaLoader.query(conversationWatcher.conversation.taskRunner, conversationWatcher.conversation.chatJid, normalized, new ConversationSendCallback(conversationWatcher));
                        } else {
                            conversationWatcher.conversation.pendingRunnable = new DelayedSendRunnable(conversationWatcher, normalized);
                            conversationWatcher.conversation.handler.postDelayed(conversationWatcher.conversation.pendingRunnable, 700L);
                        }
                    }
                }
            } else {
                conversationWatcher.conversation.setSearchResult(null);
            }
            Conversation conversation = conversationWatcher.conversation;
            // Formatting runs last in this branch, after the button, animation and lookup updates.
            PickerUtils.applyFormatting(conversation, conversation.styleHolder, conversation.formattingHelper, conversation.gifCache, editable, conversation.inputView.getPaint(), TextStyle.DEFAULT);
        } else if (this instanceof ConversationSendWatcher) {
            ConversationSendWatcher conversationSendWatcher = (ConversationSendWatcher) this;
            // A read-only conversation gets no typing updates at all.
            if (!conversationSendWatcher.conversation.readOnly) {
                if (editable.toString().length() == 0) {
                    // Empty text sets hasTyping to false and hides the indicator. Non-empty text
                    // shows it but leaves hasTyping as it is.
                    conversationSendWatcher.conversation.hasTyping = false;
                    conversationSendWatcher.conversation.composeState.hide((ChatJid) conversationSendWatcher.conversation.componentRegistry.getComponent(ChatJid.class));
                    return;
                }
                conversationSendWatcher.conversation.composeState.show((ChatJid) conversationSendWatcher.conversation.componentRegistry.getComponent(ChatJid.class), 0);
            }
        }
    }

    /**
     * Intentionally empty. No branch needs the text from before the change.
     */
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The platform calls this before afterTextChanged for the same edit. This is why the
     * `immediate` flag set here is ready when afterTextChanged reads it.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this instanceof MaskedInputWatcher) {
            MaskedInputWatcher maskedInputWatcher = (MaskedInputWatcher) this;
            // Once the field holds at least threshold characters, the listener is called on every
            // change with the field's current text and the state's id. Below the threshold, or
            // with no listener, nothing is sent.
            if (maskedInputWatcher.state.listener != null && maskedInputWatcher.state.editor.getText() != null && maskedInputWatcher.state.editor.getText().length() >= maskedInputWatcher.state.threshold) {
                maskedInputWatcher.state.listener.onMasked(maskedInputWatcher.state.id, maskedInputWatcher.state.editor.getText().toString());
            }
        } else if (this instanceof StickerTextWatcher) {
            StickerTextWatcher stickerTextWatcher = (StickerTextWatcher) this;
            Runnable runnable = stickerTextWatcher.pending;
            if (runnable != null) {
                stickerTextWatcher.owner.searchInput.removeCallbacks(runnable);
            }
            // Debounce: the previous runnable is removed before a new one is posted, so only the
            // last edit within 500 ms reaches the runnable. It is given the charSequence passed to
            // this call.
            stickerTextWatcher.pending = new StickerTextRunnable(stickerTextWatcher, charSequence);
            stickerTextWatcher.owner.searchInput.postDelayed(stickerTextWatcher.pending, 500L);
            View view = stickerTextWatcher.view;
            // The view becomes INVISIBLE (4) for empty text and VISIBLE (0) otherwise, right away
            // and not after the delay.
            boolean empty = TextUtils.isEmpty(charSequence);
            int visibility = 0;
            if (empty) {
                visibility = 4;
            }
            view.setVisibility(visibility);
        } else if (this instanceof SearchTextWatcher) {
            SearchTextWatcher searchTextWatcher = (SearchTextWatcher) this;
            Runnable runnable = searchTextWatcher.pending;
            if (runnable != null) {
                searchTextWatcher.owner.searchInput.removeCallbacks(runnable);
            }
            searchTextWatcher.pending = new SearchTextRunnable(searchTextWatcher, charSequence);
            searchTextWatcher.owner.searchInput.postDelayed(searchTextWatcher.pending, 500L);
            View view = searchTextWatcher.view;
            boolean empty = TextUtils.isEmpty(charSequence);
            int visibility = 0;
            if (empty) {
                visibility = 4;
            }
            view.setVisibility(visibility);
        } else if (this instanceof DelayedVisibilityWatcher) {
            DelayedVisibilityWatcher delayedVisibilityWatcher = (DelayedVisibilityWatcher) this;
            Runnable runnable = delayedVisibilityWatcher.pending;
            if (runnable != null) {
                delayedVisibilityWatcher.owner.editor.removeCallbacks(runnable);
            }
            delayedVisibilityWatcher.pending = new DelayedVisibilityRunnable(delayedVisibilityWatcher, charSequence);
            delayedVisibilityWatcher.owner.editor.postDelayed(delayedVisibilityWatcher.pending, 500L);
            View view = delayedVisibilityWatcher.view;
            boolean empty = TextUtils.isEmpty(charSequence);
            int visibility = 0;
            if (empty) {
                visibility = 4;
            }
            view.setVisibility(visibility);
        } else if (this instanceof DelayedVisibilityWatcher2) {
            DelayedVisibilityWatcher2 delayedVisibilityWatcher2 = (DelayedVisibilityWatcher2) this;
            Runnable runnable = delayedVisibilityWatcher2.pending;
            if (runnable != null) {
                delayedVisibilityWatcher2.owner.editor.removeCallbacks(runnable);
            }
            delayedVisibilityWatcher2.pending = new DelayedVisibilityRunnable2(delayedVisibilityWatcher2, charSequence);
            delayedVisibilityWatcher2.owner.editor.postDelayed(delayedVisibilityWatcher2.pending, 500L);
            View view = delayedVisibilityWatcher2.view;
            boolean empty = TextUtils.isEmpty(charSequence);
            int visibility = 0;
            if (empty) {
                visibility = 4;
            }
            view.setVisibility(visibility);
        } else if (this instanceof DelayedWatcher) {
            DelayedWatcher delayedWatcher = (DelayedWatcher) this;
            Runnable runnable = delayedWatcher.pending;
            if (runnable != null) {
                delayedWatcher.owner.inputView.removeCallbacks(runnable);
            }
            delayedWatcher.pending = new DelayedTextRunnable(delayedWatcher, charSequence);
            // The same 500 ms debounce as the branches above, posted on the input view, with no
            // visibility change.
            delayedWatcher.owner.inputView.postDelayed(delayedWatcher.pending, 500L);
        } else if (this instanceof StatusWatcher) {
            StatusWatcher statusWatcher = (StatusWatcher) this;
            // Only growing edits count. For example, pasting "hello" over nothing gives count 5
            // and before 0, so 5 code points and immediate is true. Typing "a" gives 1, which is
            // not whitespace, so false. A deletion or a same-length replacement counts as 0, so
            // false.
            int insertedCodePoints = 0;
            if (count > before) {
                // Counting code points instead of chars makes a single emoji built from a
                // surrogate pair count as one insert, so it does not trigger an immediate lookup.
                insertedCodePoints = Character.codePointCount(charSequence, start, start + count);
            }
            // A multi-character insert or a single whitespace triggers an immediate lookup.
            boolean immediate = true;
            if (insertedCodePoints <= 1) {
                immediate = insertedCodePoints == 1 && Character.isWhitespace(Character.codePointAt(charSequence, start));
            }
            statusWatcher.immediate = immediate;
        } else if (this instanceof SharedTextWatcher) {
            SharedTextWatcher sharedTextWatcher = (SharedTextWatcher) this;
            int insertedCodePoints = 0;
            if (count > before) {
                insertedCodePoints = Character.codePointCount(charSequence, start, start + count);
            }
            boolean immediate = true;
            if (insertedCodePoints <= 1) {
                immediate = insertedCodePoints == 1 && Character.isWhitespace(Character.codePointAt(charSequence, start));
            }
            sharedTextWatcher.immediate = immediate;
        } else if (this instanceof EnableButtonWatcher) {
            EnableButtonWatcher enableButtonWatcher = (EnableButtonWatcher) this;
            Button button = enableButtonWatcher.button;
            boolean hasText = false;
            // Uses the untrimmed length, so a single space enables the button.
            if (charSequence.length() > 0) {
                hasText = true;
            }
            button.setEnabled(hasText);
        } else if (this instanceof ConversationWatcher) {
            // Uses the same immediate rule as the status branch. The result is read by this
            // watcher's afterTextChanged for the same edit.
            ConversationWatcher conversationWatcher = (ConversationWatcher) this;
            int insertedCodePoints = 0;
            if (count > before) {
                insertedCodePoints = Character.codePointCount(charSequence, start, start + count);
            }
            boolean immediate = true;
            if (insertedCodePoints <= 1) {
                immediate = insertedCodePoints == 1 && Character.isWhitespace(Character.codePointAt(charSequence, start));
            }
            conversationWatcher.immediate = immediate;
        }
    }
}
