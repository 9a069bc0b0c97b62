// Stand-in for the support library's FragmentTransaction under its obfuscated names: a(int,
// Fragment) replaces the fragment in a container, b() commits. Built on the framework's transaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class s {
	private final FragmentTransaction transaction;

	s(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public s a(int containerViewId, Fragment fragment) {
		transaction.replace(containerViewId, fragment);
		return this;
	}

	public int b() {
		return transaction.commit();
	}
}
