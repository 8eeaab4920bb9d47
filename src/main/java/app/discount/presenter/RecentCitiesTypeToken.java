/*
 * Gson TypeToken subclass that captures List<String>; CitySelectPresenter uses it to parse the
 * stored recent-cities JSON.
 */
package app.discount.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecentCitiesTypeToken extends TypeToken<List<String>> {

    public final CitySelectPresenter owner;

    public RecentCitiesTypeToken(CitySelectPresenter owner) {
        this.owner = owner;
    }
}
