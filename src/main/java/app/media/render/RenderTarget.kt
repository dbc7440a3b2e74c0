package app.media.render

/** Where a renderer draws; [output] is null until one is attached. */
class RenderTarget(@JvmField var output: Any?)
