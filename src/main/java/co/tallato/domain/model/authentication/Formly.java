package co.tallato.domain.model.authentication;

import java.io.Serializable;

/**
 * One field of a formly form (configuration JSON): the key its value is sent under and its template
 * options.
 */
public class Formly implements Serializable {
    private String key;
    private TemplateOptions templateOptions;

    public String getKey() {
        return key;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public static class TemplateOptions implements Serializable {
        private String label;
        /** Input type: "email", "password" or plain text. */
        private String type;

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }
    }
}
