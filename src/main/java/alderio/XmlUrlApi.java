/*
 * Fetches the body at a caller-supplied URL as a String; @Url replaces the base URL path.
 */
package alderio;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface XmlUrlApi {

    @GET
    @Headers("Content-Type: text/xml;charset=UTF-8")
    Observable<String> getXmlByUrl(@Url String url);

}
