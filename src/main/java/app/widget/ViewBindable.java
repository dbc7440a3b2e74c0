package app.widget;

/** A view that a player binds to; PlayerView2 adds its members. */
public interface ViewBindable {
}
