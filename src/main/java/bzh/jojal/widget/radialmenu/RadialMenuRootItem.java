/*
 * Marks the menu's top container, where computeLevel stops counting.
 */
package bzh.jojal.widget.radialmenu;

public class RadialMenuRootItem extends RadialMenuContainer {

}
