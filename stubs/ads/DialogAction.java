// Stand-in for the ads SDK's debug-dialog step that goes on after the user confirms.
package ads;

public interface DialogAction {
    void proceed();
}
