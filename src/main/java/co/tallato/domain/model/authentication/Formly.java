package co.tallato.domain.model.authentication;

import java.io.Serializable;

/**
 * One field of a formly form (configuration JSON): the key its value is sent under, its type and its
 * template options.
 */
public class Formly implements Serializable {
    private String key;
    private String type;
    private TemplateOptions templateOptions;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public static class TemplateOptions implements Serializable {
        private String label;
        /** Input type: "email", "password" or plain text. */
        private String type;
        private boolean required;

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public boolean isRequired() {
            return required;
        }
    }
}
