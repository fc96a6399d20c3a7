/*
 * Screen for checking whether a word is in the dictionary and for mailing requests to add or
 * remove it. On each edit of the input field, the watcher either passes the normalized word to
 * wordQuery, or resets the result view when the word fails WORD_PATTERN or is on the obscene list.
 * wordResult is derived in the constructor from wordQuery and ExplanationQueryFunction, and
 * ResultObserver shows its found or missing state and toggles the two buttons. The button
 * listeners call sendFeedbackMail with the current input word.
 */
package app.game.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.game.GameUtils;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import de.slova.R;

import java.util.Arrays;
import java.util.List;

public class FindWordFragment extends Fragment
{
    /**
     * Shows the lookup result; its check mark switches among the thumbs-up, thumbs-down and meh
     * icons.
     */
    public CheckedTextView resultText;
    public EditText inputText;
    public Button addButton;
    public Button removeButton;
    /**
     * Filled in N; before N has run these fields are null, so M would set a null icon.
     */
    public Drawable helpIcon;
    public Drawable thumbsUpIcon;
    public Drawable thumbsDownIcon;
    public Drawable mehIcon;
    /**
     * Chosen in N from the night-mode flag; green and red also tint the thumbs icons, and gray
     * tints the meh icon.
     */
    public int grayColor;
    public int redColor;
    public int greenColor;

    public d.p.q<String> wordQuery;
    public LiveData<String> wordResult;
    /**
     * An input equal to one of these, after trimming and upper-casing, is handled like invalid
     * input and never queried.
     */
    public List<String> obsceneWords;

    public FindWordFragment()
    {
        // Both are created once per fragment instance; N only attaches an observer to wordResult.
        wordQuery = new d.p.q<>();
        wordResult = d.i.b.f_2.l0(wordQuery, ExplanationQueryFunction.INSTANCE);
    }

    @Override
    public void M(final Menu menu, final MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.menu_find_word, menu);
        menu.findItem(R.id.item_help).setIcon(helpIcon);
    }

    @Override
    public View N(final LayoutInflater lif, final ViewGroup parent, final Bundle bundle)
    {
        // o() is checked for null before the night-mode test, so without it the light-mode colors
        // are used.
        final boolean isNightMode = o() != null && GameUtils.isNightMode(o());
        grayColor = isNightMode ? Color.LTGRAY : Color.DKGRAY;
        // In night mode green is rgb(102,204,102), otherwise the darker rgb(0,102,0); red follows
        // the same pattern with its channels swapped.
        greenColor = isNightMode ? Color.rgb(0x66, 0xcc, 0x66) : Color.rgb(0x00, 0x66, 0x00);
        redColor = isNightMode ? Color.rgb(0xcc, 0x66, 0x66) : Color.rgb(0x66, 0x00, 0x00);

        k0(true);
        final IconicsDrawable helpIcon = new IconicsDrawable(e0());
        e.a.c.a.a.g(helpIcon, FontAwesome.Icon.faw_question_circle, Color.WHITE, 24);
        this.helpIcon = helpIcon;

        // The three result icons are 36 dp and tinted with the colors chosen just above, so they
        // must be built after those colors.
        final IconicsDrawable thumbsUpIcon = new IconicsDrawable(e0());
        thumbsUpIcon.icon(FontAwesome.Icon.faw_thumbs_up1);
        thumbsUpIcon.color(greenColor);
        thumbsUpIcon.sizeDp(36);
        this.thumbsUpIcon = thumbsUpIcon;

        final IconicsDrawable thumbsDownIcon = new IconicsDrawable(e0());
        thumbsDownIcon.icon(FontAwesome.Icon.faw_thumbs_down1);
        thumbsDownIcon.color(redColor);
        thumbsDownIcon.sizeDp(36);
        this.thumbsDownIcon = thumbsDownIcon;

        final IconicsDrawable mehIcon = new IconicsDrawable(e0());
        mehIcon.icon(FontAwesome.Icon.faw_meh);
        mehIcon.color(grayColor);
        mehIcon.sizeDp(36);
        this.mehIcon = mehIcon;

        this.obsceneWords = Arrays.asList(v().getStringArray(R.array.obscene));

        final View view = lif.inflate(R.layout.fragment_find_word, parent, false);
        this.resultText = (CheckedTextView) view.findViewById(R.id.resultText);
        this.inputText = (EditText) view.findViewById(R.id.inputText);
        this.addButton = (Button) view.findViewById(R.id.addButton);
        // Both buttons mail the current input word; whether each one is enabled is set later by
        // ResultObserver or by the reset branch below.
        this.addButton.setOnClickListener(new AddWordListener(this));
        this.removeButton = (Button) view.findViewById(R.id.removeButton);
        this.removeButton.setOnClickListener(new RemoveWordListener(this));
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable e) {
                final String word = FindWordFragment.this.getInputWord();
                // Only words that match WORD_PATTERN and are not on the obscene list are
                // normalized and sent on; any other input falls to the reset branch.
                if (GameUtils.WORD_PATTERN.matcher(word).matches() && !FindWordFragment.this.obsceneWords.contains(word)) {
                    FindWordFragment.this.wordQuery.k(GameUtils.normalizeWord(word));
                } else {
                    FindWordFragment.this.resultText.setChecked(false);
                    FindWordFragment.this.resultText.setText("");
                    // The check mark is cleared to null before the meh icon is set, and both
                    // buttons are disabled, so no mail can be sent for this input.
                    FindWordFragment.this.resultText.setCheckMarkDrawable((Drawable) null);
                    FindWordFragment.this.resultText.setCheckMarkDrawable(FindWordFragment.this.mehIcon);
                    FindWordFragment.this.addButton.setEnabled(false);
                    FindWordFragment.this.removeButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });

        // The observer is registered after the views and icons exist, because ResultObserver reads
        // them on every result.
        this.wordResult.observe(this.C(), new ResultObserver(this));

        return view;
    }

    @Override
    public boolean T(final MenuItem item) {
        // Only the help item is handled: it builds a WebPageFragment for the bundled help page and
        // passes it, with R.id.root, to a transaction on t(). Any other item returns false.
        if (item.getItemId() == R.id.item_help) {
            final WebPageFragment fragment = WebPageFragment.newInstance("file:///android_asset/help/index.html");
            final d.n.b.r fm = t();
            final d.n.b.z transaction = new d.n.b.a(fm);
            transaction.e(R.id.root, fragment);
            transaction.c();
            return true;
        }
        return false;
    }

    public final String getInputWord() {
        // Trims before upper-casing, so " abc " becomes "ABC"; the text watcher and both mail
        // listeners all read the word through this method.
        return this.inputText.getText().toString().trim().toUpperCase();
    }

    public final void sendFeedbackMail(final String subject) {
        // The message/rfc822 type targets mail apps. The subject comes from the caller, and the
        // body is the thanks string.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
        emailIntent.putExtra(Intent.EXTRA_TEXT, A(R.string.thanks));
        try {
            q0(Intent.createChooser(emailIntent, A(R.string.mail_to_author)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(d0(), R.string.error_mail, Toast.LENGTH_SHORT).show();
        }
    }
}
