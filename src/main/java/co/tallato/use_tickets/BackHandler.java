package co.tallato.use_tickets;

/**
 * A fragment in UseTicketsActivity's frame that takes part in back presses.
 */
public interface BackHandler {

    /** True lets the activity handle back; false has it pop the fragment back stack instead. */
    boolean onBackPressed();
}
