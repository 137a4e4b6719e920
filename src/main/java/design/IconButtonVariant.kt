package design

/** The design system's icon-button looks. PLAIN: the icon alone, no container. */
enum class IconButtonVariant {
    PLAIN,
}
