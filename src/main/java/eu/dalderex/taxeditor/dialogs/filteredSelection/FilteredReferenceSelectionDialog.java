/*
 * Shows a modal dialog with a filter field above a single-selection list of the shared stored
 * references, each labelled by its title cache. Typing in the filter replaces the list input with
 * the matching subset. Pressing OK records the selected item, and the static helper returns it
 * only when the dialog ended with OK.
 */
package eu.dalderex.taxeditor.dialogs.filteredSelection;

import eu.dalderex.cdm.model.reference.ReferenceBase;
import eu.dalderex.cdm.model.reference.ReferenceStore;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for choosing one stored reference, filtered by title.
 */
public class FilteredReferenceSelectionDialog extends Dialog {

	private Text text_filter;
	private ListViewer viewer_references;
	/**
	 * Set only in okPressed; stays null when the dialog is cancelled or OK is pressed with nothing
	 * selected.
	 */
	private ReferenceBase reference;

	protected FilteredReferenceSelectionDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Returns the chosen reference, or null when cancelled or none is selected.
	 */
	public static ReferenceBase selectReference(Shell shell, ReferenceBase reference) {
		FilteredReferenceSelectionDialog dialog = new FilteredReferenceSelectionDialog(shell);
		// JFace dialogs block on open by default, so the dialog has already closed and reference
		// is set when it is read here.
		return dialog.open() == OK ? dialog.reference : null;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		this.text_filter = new Text(composite, SWT.BORDER);
		this.text_filter.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
		this.viewer_references = new ListViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		this.viewer_references.getControl().setLayoutData(new GridData(300, 200));
		this.viewer_references.setContentProvider(ArrayContentProvider.getInstance());
		this.viewer_references.setLabelProvider(LabelProvider.createTextProvider(r -> ((ReferenceBase) r).getTitleCache()));
		// At first the whole store is listed; each keystroke then swaps in an array of matches.
		// For filter text "GRAE", "Flora Graeca" matches because both sides are lower-cased, while
		// "Species Plantarum" drops out; an empty filter matches every title.
		this.viewer_references.setInput(ReferenceStore.REFERENCES);
		// a reference stays listed while its title contains the filter text, ignoring case
		this.text_filter.addModifyListener(e -> this.viewer_references.setInput(ReferenceStore.REFERENCES.stream()
				.filter(r -> r.getTitleCache().toLowerCase().contains(this.text_filter.getText().toLowerCase())).toArray()));
		return composite;
	}

	@Override
	protected void okPressed() {
		// getFirstElement gives null when nothing is selected, so reference can be null even after
		// OK; it is read before super.okPressed closes the dialog and its list.
		this.reference = (ReferenceBase) this.viewer_references.getStructuredSelection().getFirstElement();
		super.okPressed();
	}
}
