package com.data.sathi.network.response;

/**
 * A page of the site's JSON API: title and content each carry their rendered HTML.
 */
public class WpResponse {

    private RenderedBean title;
    private RenderedBean content;

    public RenderedBean getTitle() {
        return title;
    }

    public RenderedBean getContent() {
        return content;
    }

    public static class RenderedBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }
}
