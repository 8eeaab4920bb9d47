/*
 * Gson TypeToken for List<String>, used by CitiesRepository to parse its saved recent-city JSON.
 */
package app.discount.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CitiesTypeToken extends TypeToken<List<String>> {

	public final CitiesRepository citiesRepository;

	public CitiesTypeToken(CitiesRepository citiesRepository) {
		this.citiesRepository = citiesRepository;
	}
}
