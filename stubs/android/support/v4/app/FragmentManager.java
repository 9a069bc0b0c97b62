// Stand-in for the support library's FragmentManager under its obfuscated names: a(int) finds a
// fragment by id, a() begins a transaction. Built on the framework's FragmentManager.
package android.support.v4.app;

public class FragmentManager {
	private final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	public Fragment a(int id) {
		return (Fragment) manager.findFragmentById(id);
	}

	public s a() {
		return new s(manager.beginTransaction());
	}
}
