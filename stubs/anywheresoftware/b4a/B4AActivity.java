// Stand-in for the event runtime's B4AActivity: the type an app's activities are marked with.
package anywheresoftware.b4a;

public interface B4AActivity {
}
