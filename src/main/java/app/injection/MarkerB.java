package app.injection;

/** Empty marker class. */
public final class MarkerB {}
