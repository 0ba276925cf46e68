/*
 * Fills the shared in-memory reference list from the command-line arguments, then shows a
 * single-page wizard. On Finish it prints the page's label, chosen reference UUID and reference
 * detail.
 */
package eu.dalderex.taxeditor.newWizards;

import eu.dalderex.cdm.model.reference.ReferenceBase;
import eu.dalderex.cdm.model.reference.ReferenceStore;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Example caller: stores a reference per argument, opens the page in a wizard and prints what was entered.
 */
public class NewTaxonomicTreeExample {

	public static void main(String[] args) {
		for (String title : args) {
			ReferenceStore.REFERENCES.add(new ReferenceBase(title));
		}
		// A Display has to exist on this thread before the wizard's shell and widgets are created.
		new Display();
		NewTaxonomicTreeWizardPage page = new NewTaxonomicTreeWizardPage("page");
		new WizardDialog(null, new Wizard() {

			@Override
			public void addPages() {
				this.addPage(page);
			}

			@Override
			public boolean performFinish() {
				System.out.println("Label: " + page.getTreeLabel());
				System.out.println("Reference: " + page.getReferenceUuid());
				System.out.println("Reference Detail: " + page.getMicroReference());
				return true;
			}
		}).open();
	}
}
