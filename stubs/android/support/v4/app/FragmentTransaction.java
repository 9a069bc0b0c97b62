// Stand-in for the support library's FragmentTransaction: replace(int, Fragment) replaces the
// fragment in a container, commit() commits. Built on the framework's transaction.
package android.support.v4.app;

public class FragmentTransaction {
	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public FragmentTransaction replace(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	public int commit() {
		return transaction.commit();
	}
}
