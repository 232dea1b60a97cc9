// Stand-in for JEI's class, not the real one.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
