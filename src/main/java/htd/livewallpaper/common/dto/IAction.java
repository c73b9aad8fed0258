/*
 * Single-method callback contract: implementers run their work when performAction is called.
 */
package htd.livewallpaper.common.dto;

public interface IAction {
	void performAction();
}
