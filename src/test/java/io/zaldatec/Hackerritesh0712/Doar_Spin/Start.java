/*
 * Prints the title, then for each view in the screen's column its text, or its hint when the text
 * is empty, so empty text boxes show their placeholders.
 */
package io.zaldatec.Hackerritesh0712.Doar_Spin;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric, as the app's Android host, launches register; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        register screen = Robolectric.buildActivity(register.class).setup().get();
        System.out.println(screen.getTitle());
        // The content view's first child is the column the screen lays its views out in.
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView view = (TextView) column.getChildAt(i);
            System.out.println(view.length() > 0 ? view.getText() : view.getHint());
        }
    }
}
