// Stand-in for the ads library's object wrapper, which hands the activity across the remote call.
package wrapper;

public final class RemoteWrapper {
    public final Object wrapped;

    public RemoteWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
