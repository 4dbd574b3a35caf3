package app.legal.ui;

/**
 * Moves focus to the next code box once a character has been typed into box
 * {@link #index} of {@link #fields}.
 */
public final class OtpTextWatcher implements android.text.TextWatcher {
    public final int index;
    public final android.widget.EditText[] fields;

    public OtpTextWatcher(int index, android.widget.EditText[] fields) {
        this.index = index;
        this.fields = fields;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) return;
        // Focus advances only when the box holds exactly one character; clearing it or pasting
        // several characters leaves focus where it is.
        if (s.length() == 1) {
            // The last box has no next field, so focus stays in it.
            if (index < fields.length - 1) {
                fields[index + 1].requestFocus();
            }
        }
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
    }
}
