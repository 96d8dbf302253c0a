// Stand-in for the maker's SDK schedule column: one column of the schedules list, by its name (the app
// configures them, configuration.json "scheduleItems").
package co.tallato.sdk.schedules;

public class ScheduleItem {

    private String name;

    public String getName() {
        return name;
    }
}
