// Stand-in for the Elerts safety-reporting screen: a plain form (a description and a Send button) started for a
// result. Send answers RESULT_OK with the extras the tickets screen reads: no "elert_error_message" when the
// report is sent (code 0); with an empty description "elert_error_message" and "elert_error_code" tell why it was not.
// Back answers RESULT_CANCELED.
package com.elerts.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ElertsReportActivity extends Activity {

    public static final String EXTRA_ERROR_MESSAGE = "elert_error_message";
    public static final String EXTRA_ERROR_CODE = "elert_error_code";
    /** The error code of a report sent without a description. */
    public static final int ERROR_EMPTY_REPORT = 422;

    private EditText description;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Report a safety concern");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        description = new EditText(this);
        description.setHint("What do you see?");
        send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        layout.addView(description);
        layout.addView(send);
        setContentView(layout);
    }

    public EditText getDescription() {
        return description;
    }

    public Button getSendButton() {
        return send;
    }

    private void send() {
        Intent result = new Intent();
        if (description.getText().toString().trim().isEmpty()) {
            result.putExtra(EXTRA_ERROR_MESSAGE, "The report needs a description.");
            result.putExtra(EXTRA_ERROR_CODE, ERROR_EMPTY_REPORT);
        } else {
            result.putExtra(EXTRA_ERROR_CODE, 0);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
