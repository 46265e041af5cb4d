/*
 * Collects a name, a message and a contact type from the contact layout and hands them to an email
 * app as a plain-text feedback message. onCreateView inflates the view, keeps it in rootView,
 * wires the send button and logs an analytics event. sendFeedback later reads the fields back
 * through rootView, so it depends on onCreateView having run first. The subject is the app name
 * plus the selected type, and the body fills a string-resource template that includes a token read
 * from shared preferences.
 */
package app.elradex.catecismobr.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.elradex.catecismobr.R;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ContactsPrayerFragment extends Fragment {

    // Name of the Preferences
    public static final String PREFS_NAME = "Preferences";

    /**
     * Set in onCreateView and read by sendFeedback to find the input fields at click time.
     */
    View rootView = null;

    private SharedPreferences settings;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.contato, container, false);

        Button sendButton;

        sendButton = (Button) rootView.findViewById(R.id.EnviarEmail);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

        //Send information to Google Firebase
        analistyFirebase();

        return rootView;
    }

    public void sendFeedback() {
        String nname, name, message, description;

        EditText field, messageField;


        field = (EditText) rootView.findViewById(R.id.Nome);
        name = field.getText().toString();
        nname = field.getText().toString();


        messageField = (EditText) rootView.findViewById(R.id.DescrevaMsg);
        message = messageField.getText().toString();


        Spinner tipo = (Spinner) rootView.findViewById(R.id.TipoContato);

        description = tipo.getSelectedItem().toString();


        //check if the name and text fields are empty
        if (nname.toString().equals("")) {
            // The name is checked before the message, so with both empty only this toast shows and
            // focus goes to the name field. Only an exact empty string fails, so text made only of
            // spaces passes.
            Toast.makeText(getActivity(), "Campo SEU NOME está vázio", Toast.LENGTH_LONG).show();
            field.requestFocus();
        } else if (message.toString().equals("")) {
            Toast.makeText(getActivity(), "Campo TEXTO está vázio", Toast.LENGTH_LONG).show();
            messageField.requestFocus();
        } else {

            // Construct the subject and body of the feedback message
            String feedbackSubject = formatFeedbackSubject(description);
            String feedbackMessageBody = formatFeedbackMessage(name, message, feedbackSubject);

            // Send the feedback message
            sendFeedbackMessage(feedbackSubject, feedbackMessageBody);
        }
    }

    protected String formatFeedbackSubject(String category) {
        category = String.format(category);

        // The two tabs separate the app name from the spinner text, e.g. app name "App" and type
        // "Dúvida" give "App\t\tDúvida".
        return getActivity().getResources().getString(R.string.app_name) + "\t\t" + category;
    }

    protected String formatFeedbackMessage(String name, String description, String feedbackSubject) {

        // Message body template
        String feedbackMessage = getResources().getString(R.string.feedbackmessagebody_format);

        // Mode 0 is MODE_PRIVATE; the same "Preferences" file must hold the "token" entry for it
        // to be found.
        settings = getActivity().getSharedPreferences(PREFS_NAME, 0);


        // Arguments in order: the name twice, the message followed by a blank line and the stored
        // token (or the literal "token" when none is saved), then the subject; the template
        // decides which of them appear.
        feedbackMessage = String.format(feedbackMessage,
                name,
                name,
                description+"\n\n"+"Certificado : "+ settings.getString("token", "token"),
                feedbackSubject);

        return feedbackMessage;
    }

    public void sendFeedbackMessage(String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@feedback.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body);

        // Android throws ActivityNotFoundException here if no installed app accepts a text/plain
        // send intent.
        startActivity(intent);
    }
    //returns true when there is no active, connected network
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null
                || !cm.getActiveNetworkInfo().isAvailable()
                || !cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    //Method send analytics to Firebase
    private void analistyFirebase(){
        // Runs on every onCreateView, so each time the view is rebuilt another event is logged,
        // tagged with the app name and the hosting activity's package-qualified local class name.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getString(R.string.app_name));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, getActivity().getPackageName() + "." + getActivity().getLocalClassName());

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
