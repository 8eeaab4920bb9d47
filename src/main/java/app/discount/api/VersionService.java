/*
 * Checks for an app update by downloading an XML version document and pull-parsing it into an
 * UpdateInfo. The address comes from the discount.version.url system property when that property
 * is set, and from a built-in default otherwise. The XML is parsed inside map, after
 * RxSchedulers.ioToMain() has been composed, and the filled UpdateInfo goes to the caller's
 * Observer.
 */
package app.discount.api;

import alderio.XmlUrlApi;

import contract.VersionApi;

import android.util.Xml;

import com.module.discount.data.bean.UpdateInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

import app.network.RxSchedulers;

public class VersionService extends DisposableStore implements VersionApi {
    @Override
    public void checkAppVersion(Observer<UpdateInfo> callback) {
        // Uses getInstance rather than provide, and fetches the XML document at the version
        // setting instead of a response envelope.
        getInstance(XmlUrlApi.class)
                .getXmlByUrl(System.getProperty("discount.version.url", "https://update.example/apk/version.xml"))
                .compose(RxSchedulers.ioToMain())
                .map(xml -> {
                    // A fresh pull parser is created for each response and reads straight from the
                    // XML string in memory.
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(xml));
                    int type = parser.getEventType();
                    UpdateInfo updateInfo = new UpdateInfo();
                    // The loop walks every parser event until END_DOCUMENT. Only start tags do any
                    // work, and start tags with other names are skipped, so unknown elements are
                    // ignored.
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            //解析到文档开头
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            //解析到标签时
                            case XmlPullParser.START_TAG:
                                //获取标签的名字
                                String name = parser.getName();
                                // nextText reads the element's text and leaves the parser on that
                                // element's end tag, so the following next() moves past the
                                // element.
                                if ("androidversion".equals(name)) {
                                    //获取某个标签所包含的文字内容
                                    String versionByXml = parser.nextText();
                                    // The version text must be a plain integer. "12" sets version
                                    // 12, but "1.2" or surrounding whitespace makes parseInt
                                    // throw, which fails the stream and reaches the observer as an
                                    // error.
                                    updateInfo.setVersion(Integer.parseInt(versionByXml));
                                } else if ("androidcontent".equals(name)) {
                                    //获取更新内容
                                    updateInfo.setUpdateContent(parser.nextText());
                                } else if ("androidurl".equals(name)) {
                                    updateInfo.setDownloadUrl(parser.nextText());
                                }
                                break;
                            //解析到标签结束时
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        type = parser.next();
                    }
                    // Fields whose tags are absent keep UpdateInfo's defaults, and a repeated tag
                    // overwrites the earlier value.
                    return updateInfo;
                })
                .subscribe(new ObserverAdapter(1, callback));
    }
}
