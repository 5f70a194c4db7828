package app.message;

import android.view.View;

import com.lanvedor.search.views.TokenizedSearchInput;

/** A tap on the type token removes it. */
public class TypeCheckBoxListener implements View.OnClickListener {

    public final TokenizedSearchInput input;

    public TypeCheckBoxListener(TokenizedSearchInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.viewModel.setSearchType(0);
        TokenizedSearchInput.setFocus(input, 0);
    }
}
