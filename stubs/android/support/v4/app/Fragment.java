package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which arouter-api's bytecode and
 * arouter-compiler look for; the app's fragments are androidx ones.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
