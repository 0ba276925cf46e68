/*
 * Builds a wizard page form for a new taxonomic tree, with a label field, a read-only reference
 * field filled through a selection dialog, and a reference detail field. The page starts
 * incomplete, and each edit of the label re-checks whether it holds non-blank text. Choosing a
 * reference in the dialog stores its UUID and shows its title cache in the disabled field. The
 * getters read the widgets directly, so they only work after createControl has run.
 */
package eu.dalderex.taxeditor.newWizards;

import eu.dalderex.cdm.model.reference.ReferenceBase;
import eu.dalderex.taxeditor.dialogs.filteredSelection.FilteredReferenceSelectionDialog;
import eu.dalderex.taxeditor.navigation.NavigationUtil;

import java.util.UUID;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for entering the label, reference and reference detail of a new taxonomic tree.
 */
public class NewTaxonomicTreeWizardPage extends WizardPage implements ModifyListener {

	private static final Logger logger = Logger.getLogger(NewTaxonomicTreeWizardPage.class);


	/**
	 * Its modify listener is this page, so every edit re-evaluates page completeness.
	 */
	private Text text_treeLabel;

	private Text text_reference;
	private Button button_browseReference;
	/**
	 * Stays null until a reference is chosen through the browse button.
	 */
	private UUID referenceUuid;

	private Text text_microReference;


	protected NewTaxonomicTreeWizardPage(String pageName) {
		super(pageName);
		this.setTitle("Taxonomic Tree");
		this.setDescription("Create a new Taxonomic Tree.");
	}

	/**
	 * Creates the contents of this wizard page.
	 * @see IDialogPage#createControl(Composite)
	 *
	 * @param parent The parent component; must not be null.
	 */
	@Override
	public void createControl(Composite parent) {
		// Starts incomplete so the wizard cannot finish before a label is typed.
		setPageComplete(false);

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		// Three columns hold a caption, a field and the browse button; the label and detail fields
		// span two columns to fill the row.
		gridLayout.numColumns = 3;

		composite.setLayout(gridLayout);

		CLabel label_treeLabel = new CLabel(composite, SWT.NONE);
		label_treeLabel.setText("Label:");
		this.text_treeLabel = new Text(composite, SWT.BORDER);
		this.text_treeLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
		this.text_treeLabel.addModifyListener(this);


		CLabel label_reference = new CLabel(composite, SWT.NONE);
		label_reference.setText("Reference:");

		this.text_reference = new Text(composite, SWT.BORDER);
		// Disabled, so the reference text changes only through the dialog and stays matched with
		// referenceUuid.
		this.text_reference.setEnabled(false);
		this.text_reference.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));

		this.button_browseReference = new Button(composite, SWT.PUSH);
		this.button_browseReference.setText("Browse...");
		this.button_browseReference.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				logger.warn("Open reference search dialog");
				ReferenceBase reference;
				reference = FilteredReferenceSelectionDialog.selectReference(NavigationUtil.getShell(), null);
				// A null result returns early, keeping any earlier UUID and text.
				if(reference == null){
					return;
				}
				referenceUuid = reference.getUuid();
				text_reference.setText(reference.getTitleCache());
			}
		});

		CLabel label_microReference = new CLabel(composite, SWT.NONE);
		label_microReference.setText("Reference Detail");
		this.text_microReference = new Text(composite, SWT.BORDER);
		this.text_microReference.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));


		setControl(composite);
	}

	/**
	 * Returns the raw text, untrimmed, even though completeness is judged on the trimmed text.
	 */
	public String getTreeLabel() {
		return this.text_treeLabel.getText();
	}

	public String getMicroReference() {
		return this.text_microReference.getText();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// the page is complete only while a non-blank label is entered
		this.setPageComplete(this.getTreeLabel().trim().length() > 0);
	}

	/**
	 * Returns null when no reference was chosen.
	 */
	public UUID getReferenceUuid() {
		return this.referenceUuid;
	}

}
