// Stand-in for the xUtils library (com.lidroid.xutils), written for this app from its calls.
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The form parameters of a request, kept in the order they were added. */
public class RequestParams {
    private final List<String[]> bodyParameters = new ArrayList<>();

    /** Adds a parameter; a null name or value is sent as empty text. */
    public void addBodyParameter(String name, String value) {
        bodyParameters.add(new String[] {name == null ? "" : name, value == null ? "" : value});
    }

    /** The parameters form-encoded in UTF-8 (name=value&...), for HttpUtils. */
    public String toFormBody() {
        StringBuilder body = new StringBuilder();
        for (String[] parameter : bodyParameters) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(parameter[0], StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(parameter[1], StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
