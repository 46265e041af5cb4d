package app.elradex.catecismobr.data.model;

/**
 * A quiz question; AnalyticsApplication only makes an empty one.
 */
public class Question {
}
