/*
 * Gives every fragment built on it the app-wide preferences from App, set before the superclass
 * call so subclass code can read them from its own onCreate on.
 */
package base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eldaza.money.App;

/**
 * Base of the app's fragments: the app's preferences.
 */
public class BaseFragment extends Fragment {

    protected SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        preferences = App.getInstance().getPreferences();
        super.onCreate(savedInstanceState);
    }
}
