package com.lanvedor;

import app.message.BaseFragment;
import app.message.FormattingHelper;

/** The preview of what is shared into the app. */
public class BaseSharedPreviewDialogFragment extends BaseFragment {

    public final FormattingHelper formattingHelper = new FormattingHelper();
}
