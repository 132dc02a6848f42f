/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into app.ui.events: an ad view that reloads its ad; mode says who asked ("user"). */
package app.ui.events;

public class EventsHost {
    public String mode;
    public int reloads;

    public void reload() {
        reloads++;
    }
}
