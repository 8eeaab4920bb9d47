package alderio;

import oc.C_2;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface XmlUrlApi {

    @GET
    @Headers("Content-Type: text/xml;charset=UTF-8")
    C_2<String> getXmlByUrl(@Url String url);

}
