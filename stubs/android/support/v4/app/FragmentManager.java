// Stand-in for the support library's FragmentManager: findFragmentById(int) finds a fragment,
// beginTransaction() begins a transaction. Built on the framework's FragmentManager.
package android.support.v4.app;

public class FragmentManager {
	private final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	public Fragment findFragmentById(int id) {
		return (Fragment) manager.findFragmentById(id);
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(manager.beginTransaction());
	}
}
