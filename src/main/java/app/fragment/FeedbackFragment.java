/*
 * Shows a feedback screen with two buttons. One opens a chooser for sending an email with a fixed
 * subject and a body pre-filled with the device maker and model. The other shows a short toast and
 * opens the app's store page in whatever app handles that web link.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import peldavex.spellbreak.database.sbdb.R;

public class FeedbackFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        TextView emailButton = root.findViewById(R.id.button);
        TextView playStoreButton = root.findViewById(R.id.button2);

        emailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the candidate handlers to email apps. No
                // message body goes into the URI itself.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","info@sbdb.example", null));

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SBDB Feedback v1.13 (13)");
                // The body starts with the device line and ends with a Feedback: label, leaving
                // the user to type below it.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n\nFeedback:");

                // The chooser makes the user pick the email app each time, even if a default one
                // is set.
                FeedbackFragment.this.startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });

        playStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FeedbackFragment.this.getActivity(), "Opening SBDB on Google Play Store.", Toast.LENGTH_SHORT).show();
                // ACTION_VIEW on a web URL lets the system pick any app that handles the link,
                // such as a store app or a browser.
                final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=northwind.spellbreak.database.sbdb"));
                FeedbackFragment.this.startActivity(playStoreIntent);
            }
        });

        return root;
    }
}
